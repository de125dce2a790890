/*
 * Supplies the Korean text for the configuration assistant's prompts, labels, menu entries and
 * error messages as key/value pairs, using the standard ListResourceBundle mechanism.
 * ResourceBundle.getBundle picks this class for a Korean locale when the base name ends in OIDStr.
 * It calls getContents once and answers every later getString from the lookup table built from the
 * returned rows. The keys are the same fixed identifiers as in the Brazilian Portuguese bundle, so
 * only the second element of each row changes between languages.
 */
package oracle.ldap.oidinstall.mesg;

import java.util.ListResourceBundle;

/**
 * Lookups go through the inherited getString or getObject. A key absent from these rows is passed
 * to the parent bundle that ResourceBundle attaches, and a MissingResourceException results when
 * no bundle in the chain has it.
 */
public class OIDStr_ko extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this lazily on the first lookup and copies the rows into its own
	 * hash table, so later getString calls do not scan the array.
	 */
	public Object[][] getContents(){
		// Hands back the static table itself, which every instance of this bundle shares.
		return contents;
	}

	static final Object[][] contents = {
		{"Y", "예"},                                       // yes
		{"N", "아니오"},                                       // No

		{"Username", "사용자 이름:"}, 
		{"Password", "암호:"},
		{"OK", "확인"},
		{"Cancel", "취소"},
		{"Title" , "Oracle Internet Directory Configuration Assistant"},
                {"config", "OID 구성"},
                {"DASTitle" , "Delegated Administration Service Configuration Assistant"},
                {"DASconfig", "DAS 구성"},
                {"DASWelcomeDesc", "Delegated Administration Service Configuration Assistant를 시작합니다. 이 툴은 DAS 구성 단계를 안내합니다."},
                
                {"Welcome", "시작"},
                {"WelcomeDesc", "Oracle Internet Directory Configuration Assistant를 시작합니다. 이 툴은 OID 구성 단계를 안내합니다."},

                {"Credentials", "Oracle Internet Directory 인증서"},
                {"credDesc", "OID 서버 세부 정보가 필요합니다."},
                               
                
                {"oidHost", "OID 호스트 이름:"},
                {"oidPort", "OID 포트:"},
                {"oidSSLPort"    ,"OID SSL 포트:"},
                {"oidUser", "OID 수퍼 유저 DN:"},
                {"oidPwd"        ,"OID 수퍼 유저 암호:"},

                {"subscriberDesc" ,"기본 회사 디렉토리 정보 트리 생성의 일부로 도메인 이름 및 회사 이름을 여기서 사용자가 정의할 수 있습니다."},
                {"subConf"        ,"기본 가입자 구성"},
                {"rootSuffix" ,"도메인 이름"},
                {"subSuffix"   , "회사 이름"},
                {"domainExamples"        ,"예: com, org"},
                {"subscriberExamples"  ,"회사 이름에 대한 단축 형식(예: Acme Corporation은 acme)"},
                {"provDesc"        ,"여기서 대처 시스템에 대한 구성이 완료되었습니다."},
                {"provConf"        ,"대처 구성"},
                {"dipReg"          ,"DIP 등록"},
                {"dipPwd"          ,"암호 입력"},
                {"confDipPwd"      ,"암호 확인"},
                {"endConf"           ,"OID 구성의 끝"},
                {"oidcaDone"         ,"OID Configuration Assistant가 완료됨"},
                {"oidPortMesg"       ,"OID 서버는 다음 포트에서 비SSL 모드로 시작됨"},
                {"oidSSLPortMesg"   ,"OID 서버는 다음 포트에서 SSL 모드로 시작됨"},
                {"SAMenuDesc" ,"옵션을 선택하십시오."},
                {"menu" ,"메뉴"},
                {"upgradeWelcome"     ,"기존 OID 업그레이드"},
                {"subscribeWelcome"   ,"기본 가입자 구성"},
                {"oidcfgWelcome"      ,"데이터베이스의 OID 구성"},
                {"provisionWelcome"  ,"대처 구성"},
                {"upgrade"        ,"업그레이드"},
                {"upgradeDesc" ,"이 옵션은 이전 OID 서버 버전을 현재 버전으로 업그레이드할 수 있도록 합니다."},
                {"pwdDesc" ,"다음 사용자에 대한 암호를 입력하십시오."},
                
                {"dbDesc" ,"데이터베이스 정보"},
                {"dbDescMesg" ,"기존 OID 서버에 의해 사용된 데이터베이스 정보를 제공하십시오."},
                {"dbUser" ,"데이터베이스 사용자 이름"},
                {"oldOH"    ,"이전 Oracle 홈"},
                {"newOH"  ,"새 Oracle 홈"},
                {"dbSidDesc" ,"이전하고자 하는 데이터베이스 인스턴스의 SID를 입력하십시오."},
                {"dbSid"  ,"데이터베이스 SID"},
                {"dbconnStrDesc" ,"이전하고자 하는 데이터베이스 인스턴스의 접속 문자열을 입력하십시오."},
                {"dbconnStr"  ,"데이터베이스 접속 문자열"},
                {"dbPortStr", "데이터베이스 리스너 포트"},
                
                {"dbinitoraLoc" ,"선택된 데이터베이스 인스턴스에 대한 INIT.ORA 파일 위치:"},
                {"up817Desc" ,"Oracle Data Migration Assistant를 사용하여 OID 데이터베이스를 이전해야 합니다. 그런 다음 [다음]을 눌러 계속하십시오."},
                {"up901Desc" ,"9.0.1.2 RDBMS 패치를 적용하십시오. 그런 다음 [다음]을 눌러 계속하십시오."},
                {"upSubscriber" ,"가입자 업그레이드 중"},
                {"upSubscriberDesc" ,"조직의 루트를 식별하는 DN(식별 이름)은 여기에 지정되어야 합니다."},

                {"upSubscriberDN" ,"DN 입력:"},
                {"upSubExamples" ,"예: o=acme,dc=com"},
                {"usermig"      ,"사용자 데이터 이전"},
                {"usermigDesc"     ,"사용자 데이터 이전에 약간의 시간이 소요될 수 있습니다. 지금 사용자 데이터를 이전하지 않도록 선택한 경우 OID Configuration Assistant에서 종료한 후 실행해야 합니다. 지금 OID의 사용자 데이터를 이전하겠습니까?"},

                {"longtime" ,"약간의 시간이 소요될 수 있습니다. 기다리십시오."},
                {"userMigEnd" ,"사용자 데이터 이전이 완료되었습니다."},
                {"dbMig"   ,"데이터베이스 이전"},
                {"progress"        ,"기다리십시오."},
                {"upgprogress"        ,"업그레이드 진행 중"},
                {"invalidCredentials" ,"부적합한 인증서"},
                
                
                {"invalidHostPort" ,"OID 서버에 접속할 수 없습니다. 호스트 및 포트 정보를 확인하고 다시 시도하십시오."},
                {"invalidChoice" ,"부적합한 선택 사항"},
                {"errorMsg" ,"이전 작업 중 오류 발생"},
                {"invalidPathMsg"        ,"지정된 경로를 찾을 수 없음"},
                {"invalidDBMsg" ,"제공된 SID를 사용하여 데이터베이스에 접속할 수 없음"},
                {"invalidOHMsg" ,"부적합한 ORACLE HOME이 지정됨"},
                {"invalidDomainMsg" ,"부적합한 도메인 이름이 지정됨"},
                {"invalidSubscriberMsg" ,"부적합한 가입자 이름이 지정됨"},
                {"DASStatusMsg" ,"DAS 구성을 실패함"},
                {"subscribeStatusMsg" ,"기본 가입자 구성을 실패함"},
                {"upgradeStatusMsg" ,"업그레이드를 실패함"},
                {"upgradeInvalidVerMsg" ,"이 OID 버전에서 업그레이드가 지원되지 않습니다."},
                {"noupgRqdMsg" ,"필요한 업그레이드가 없습니다."},
                {"provStatusMsg" ,"대처 구성을 실패함"},
                {"dbErr"         ,"제공된 데이터베이스 정보에 오류"},
                {"cfgFailure"      , "OID 구성 실패"}
                
                
        };         
}
