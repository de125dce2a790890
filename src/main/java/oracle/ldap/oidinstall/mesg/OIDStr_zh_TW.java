/*
 * Supplies Traditional Chinese (Taiwan) text for the configuration assistant's screens, prompts
 * and error messages, as a fixed table of key and text pairs. ResourceBundle.getBundle selects
 * this class for the zh_TW locale from the _zh_TW suffix of its name. The ListResourceBundle base
 * class reads the table through getContents and answers lookups by key. A key absent here falls
 * through to the parent bundle in the locale chain.
 */
package oracle.ldap.oidinstall.mesg;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its no-argument constructor, because
 * ResourceBundle.getBundle creates it by reflection.
 */
public class OIDStr_zh_TW extends ListResourceBundle
{
	/**
	 * Each row is a key and its display text, and keys are matched case-sensitively, so "Y" and
	 * "y" would be different entries. No text holds MessageFormat placeholders, so callers can
	 * show each value as it stands. The array is static and not final in content, so every
	 * instance shares it.
	 */
	static final Object[][] contents = {
			{ "Y","是" },
			{ "N","否" },
			{ "Username","使用者名稱:"},
			{ "Password","密碼:"},
			{ "OK","確定"},
			{ "Cancel","取消"},
			{ "Title","Oracle Internet Directory 組態輔助程式"},
			{ "config","OID 組態"},
			{ "DASTitle","指派的管理服務組態輔助程式"},
			{ "DASconfig","DAS 組態"},
			{ "DASWelcomeDesc","歡迎使用「指派的管理服務組態輔助程式」. 此工具會協助您完成 DAS 的組態步驟."},
			{ "Welcome","歡迎"},
			{ "WelcomeDesc","歡迎使用「Oracle Internet Directory 組態輔助程式」. 此工具會協助您完成 OID 的組態步驟."},				
			{ "Credentials","Oracle Internet Directory 證明資料"},
			{ "credDesc","需要 OID 伺服器詳細資訊."},
			{ "oidHost","OID 主機名稱 :"},
			{ "oidPort","OID 連接埠 :"},
			{ "oidSSLPort","OID SSL 連接埠 :"},
			{ "oidUser","OID 超級使用者 DN :"},			
			{ "oidPwd","OID 超級使用者密碼 :"},
			{ "subscriberDesc","您可以在此處自訂網域名稱和公司名稱, 作為建立預設公司「目錄資訊樹狀結構」的一部份."},
			{ "subConf","預設訂戶組態"},
			{ "rootSuffix","網域名稱"},
			{ "subSuffix","公司名稱"},
			{ "domainExamples","例如 com, org"},
			{ "subscriberExamples","公司名稱的簡短格式 (例如 acme 代表 Acme Corporation)"},
			{ "provDesc","「啟動設定」系統的組態在此處完成."},
			{ "provConf","啟動設定組態"},
			{ "dipReg","DIP 註冊"},
			{ "dipPwd","輸入密碼"},
			{ "confDipPwd","確認密碼"},
			{ "endConf","OID 組態結尾"},
			{ "oidcaDone","OID 組態輔助程式完成"},
			{ "oidPortMesg","OID 伺服器已在下列連接埠以非 SSL 模式啟動"},
			{ "oidSSLPortMesg","OID 伺服器已在下列連接埠以 SSL 模式啟動"},
			{ "SAMenuDesc","請選取選項"},
			{ "menu", "功能表"},
			{ "upgradeWelcome", "升級現有的 OID"},
			{ "subscribeWelcome","預設訂戶組態"},
			{ "oidcfgWelcome","資料庫的 OID 架構"},
			{ "provisionWelcome","啟動設定組態"},
			{ "upgrade","升級"},
			{ "upgradeDesc","此選項可協助您將舊版 OID 伺服器升級到目前的版本."},
			{ "pwdDesc","請輸入下列使用者的密碼"},
			{ "dbDesc","資料庫資訊"},
			{ "dbDescMesg","請提供現有 OID 伺服器使用的資料庫資訊 "},
			{ "dbUser","資料庫使用者名稱"},
			{ "oldOH","舊的 Oracle 本位目錄"},
			{ "newOH","新的 Oracle 本位目錄"},
			{ "dbSidDesc","輸入要移轉之資料庫執行處理的 SID"},
			{ "dbSid","資料庫 SID"},			
			{ "dbconnStrDesc","輸入要移轉之資料庫執行處理的連線字串"},
			{ "dbconnStr","資料庫連線字串"},
			{ "dbPortStr","資料庫監聽器連接埠"},
			{ "dbinitoraLoc","所選資料庫執行處理的 INIT.ORA 檔案位置:"},
			{ "up817Desc","您必須使用 Oracle Data Migration Assistant 來移轉 OID 資料庫. 然後按一下「下一步」繼續."},
			{ "up901Desc","套用 9.0.1.2 RDBMS 修正檔. 然後按一下「下一步」繼續."},
			{ "upSubscriber","升級訂戶"}, 
			{ "upSubscriberDesc","必須在此處指定識別您組織根目錄的辨別名稱 (DN)."}, 
			{ "upSubscriberDN","輸入 DN:"},
			{ "upSubExamples","例如 o=acme,dc=com"},
			{ "usermig","使用者資料移轉"},
			{ "usermigDesc","使用者資料移轉可能需要一段時間. 如果選擇不要現在移轉使用者資料, 您必須在結束「OID 組態輔助程式」後執行. 現在要移轉 OID 的使用者資料?"},
			{ "longtime","這項作業需要一段時間, 請稍候."},
			{ "userMigEnd","「使用者資料移轉」已經完成."},
			{ "dbMig","資料庫移轉"}, 
			{ "progress","請稍候..."}, 
			{ "upgprogress","正在升級"},
			{ "invalidCredentials","證明資料無效"},
			{ "invalidHostPort","無法連線至 OID 伺服器. 請檢查主機和連接埠資訊後再試一次."},
			{ "invalidChoice","選擇無效"},
			{ "errorMsg","先前的作業期間發生錯誤"},
			{ "invalidPathMsg","找不到指定的路徑"},
			{ "invalidDBMsg","無法使用提供的 SID 連線至資料庫"},
			{ "invalidOHMsg","指定的 ORACLE HOME 無效"},
			{ "invalidDomainMsg","指定的網域名稱無效"},
			{ "invalidSubscriberMsg","指定的訂戶名稱無效"},
			{ "DASStatusMsg","DAS 組態失敗"},
			{ "subscribeStatusMsg","預設訂戶組態失敗"}, 
			{ "upgradeStatusMsg","升級失敗"},
			{ "upgradeInvalidVerMsg","不支援從這個 OID 版本升級."},
			{ "noupgRqdMsg","不需要升級."},
			{ "provStatusMsg","啟動設定組態失敗"}, 
			{ "dbErr","提供的「資料庫資訊」有錯誤"},
			{ "cfgFailure","OID 組態失敗"}
   };
    /**
     * Returns the shared array itself rather than a copy, so a caller that changes its rows
     * changes the table for every instance.
     */
    public Object[][] getContents() { return contents; }
}
