/*
 * Supplies simplified-Chinese (zh_CN) text for the configuration assistant's button labels, screen
 * titles, prompts, progress notes and error messages, as a Java ListResourceBundle. The standard
 * ResourceBundle loader creates the class through its no-argument constructor. On the first key
 * lookup it calls getContents and copies every key/value row into its own lookup map. Callers then
 * fetch text by key, usually with getString. A key missing from this table is looked up in the
 * parent bundle of the locale chain, and if no bundle has it a MissingResourceException is thrown.
 * The only state is the static contents table, which is shared by every instance and never changed
 * by the shown code.
 */
package oracle.ldap.oidinstall.mesg;

import java.util.ListResourceBundle;

/**
 * This class is used for Simplfied Message handling.
 * it contain Key Value pairs , which are used through out the  OID Config Assistant .
 */


public class OIDStr_zh_CN extends ListResourceBundle
{
 /**
  * ResourceBundle.getBundle creates locale-specific bundle classes by reflection and needs a
  * public constructor with no parameters. Making this constructor non-public would stop the loader
  * from creating the bundle for the zh_CN locale. The constructor sets no state, because all the
  * data lives in the static table.
  */
 public OIDStr_zh_CN(){}

 /**
  * The ListResourceBundle base class calls this method; application code normally does not.
  * Lookups go through getString or getObject, which read the map built from the returned rows. It
  * returns the static array itself, not a copy, so every instance of the class gets the same row
  * objects.
  */
 public Object[][] getContents()
 {
      // ListResourceBundle reads this array only once, on the first lookup against an instance,
      // and builds a map from it. A change made to the array after that point is not seen by that
      // instance's lookups. Bundles are usually cached by getBundle, so rows should be treated as
      // fixed once the class is loaded.
      return contents;
 }
 static final Object[][] contents = {
               // Button Label Keys
             {"Y", "\u662f"},
             {"N", "\u5426"},
             {"Username" , "\u7528\u6237\u540d:"},
             {"Password" , "\u53e3\u4ee4:"},
             {"OK" , "\u786e\u5b9a"},
             {"Cancel" , "\u53d6\u6d88"},

             {"Title" , "Oracle Internet Directory Configuration Assistant"},
             {"config" , "OID \u914d\u7f6e"},

             {"DASTitle" , "Delegated Administration Service Configuration Assistant"},
             {"DASconfig" , "DAS \u914d\u7f6e"},
             {"DASWelcomeDesc" , "\u6b22\u8fce\u4f7f\u7528 Delegated Administration Service Configuration Assistant\u3002\u6b64\u5de5\u5177\u5c06\u5f15\u5bfc\u60a8\u5b8c\u6210 DAS \u7684\u5404\u4e2a\u914d\u7f6e\u6b65\u9aa4\u3002" },

             {"Welcome" , "\u6b22\u8fce\u4f7f\u7528" },
             {"WelcomeDesc", "\u6b22\u8fce\u4f7f\u7528 Oracle Internet Directory Configuration Assistant\u3002\u6b64\u5de5\u5177\u5c06\u5f15\u5bfc\u60a8\u5b8c\u6210 OID \u7684\u5404\u4e2a\u914d\u7f6e\u6b65\u9aa4\u3002"},
             {"Credentials", "Oracle Internet Directory \u8eab\u4efd\u8bc1\u660e"},
             {"credDesc", "\u9700\u8981\u63d0\u4f9b OID \u670d\u52a1\u5668\u7684\u8be6\u7ec6\u8d44\u6599\u3002"},
             {"oidHost", "OID \u4e3b\u673a\u540d:"},
             {"oidPort", "OID \u7aef\u53e3:"},
             {"oidSSLPort", "OID SSL \u7aef\u53e3:"},

             {"oidUser", "OID \u8d85\u7ea7\u7528\u6237 DN:"},
             {"oidPwd", "OID \u8d85\u7ea7\u7528\u6237\u53e3\u4ee4:"},

             {"subscriberDesc", "\u57df\u540d\u548c\u516c\u53f8\u540d\u53ef\u5728\u6b64\u5904\u5b9a\u5236, \u7528\u4e8e\u521b\u5efa\u9ed8\u8ba4\u7684\u516c\u53f8\u76ee\u5f55\u4fe1\u606f\u6811\u7684\u4e00\u90e8\u5206\u3002"},
             {"subConf", "\u9ed8\u8ba4\u8ba2\u6237\u914d\u7f6e"},
             {"rootSuffix", "\u57df\u540d"},
             {"subSuffix", "\u516c\u53f8\u540d"},
             {"domainExamples", "\u4f8b\u5982 com, org"},
             {"subscriberExamples", "\u516c\u53f8\u7b80\u79f0 (\u4f8b\u5982\u4f7f\u7528 Acme \u4ee3\u8868 Acme Corporation)"},
             {"provDesc", "\u9884\u7f6e\u7cfb\u7edf\u7684\u914d\u7f6e\u5728\u6b64\u8bbe\u7f6e\u3002"},
             {"provConf", "\u9884\u7f6e\u914d\u7f6e"},
             {"dipReg", "DIP \u6ce8\u518c"},
             {"dipPwd",  "\u8f93\u5165\u53e3\u4ee4"},
             {"confDipPwd", "\u786e\u8ba4\u53e3\u4ee4"},
             {"endConf" , "OID \u914d\u7f6e\u5b8c\u6bd5"},
             {"oidcaDone" , "OID Configuration Assistant \u5df2\u914d\u7f6e\u5b8c\u6bd5"},
             {"oidPortMesg" , "OID \u670d\u52a1\u5668\u5df2\u91c7\u7528\u975e SSL \u6a21\u5f0f\u5728\u4ee5\u4e0b\u7aef\u53e3\u542f\u52a8" },
             {"oidSSLPortMesg" , "OID \u670d\u52a1\u5668\u5df2\u91c7\u7528 SSL \u6a21\u5f0f\u5728\u4ee5\u4e0b\u7aef\u53e3\u542f\u52a8" },

             {"SAMenuDesc", "\u8bf7\u9009\u62e9\u4e00\u4e2a\u9009\u9879"},
             {"menu", "\u83dc\u5355"},
             {"upgradeWelcome", "\u5347\u7ea7\u73b0\u6709\u7684 OID"},
             {"subscribeWelcome", "\u9ed8\u8ba4\u8ba2\u6237\u914d\u7f6e"},
             {"oidcfgWelcome", "\u6570\u636e\u5e93\u7684 OID \u914d\u7f6e"},
             {"provisionWelcome", "\u9884\u7f6e\u914d\u7f6e"},
             {"upgrade", "\u5347\u7ea7"},
             {"upgradeDesc", "\u6b64\u9009\u9879\u5c06\u5e2e\u52a9\u60a8\u5c06\u8f83\u65e7\u7684 OID \u670d\u52a1\u5668\u7248\u672c\u5347\u7ea7\u5230\u5f53\u524d\u7248\u672c\u3002"},
             {"pwdDesc", "\u8bf7\u8f93\u5165\u4ee5\u4e0b\u7528\u6237\u7684\u53e3\u4ee4"},
             {"dbDesc", "\u6570\u636e\u5e93\u4fe1\u606f" },
             {"dbDescMesg", "\u8bf7\u63d0\u4f9b\u7531\u73b0\u6709 OID \u670d\u52a1\u5668\u4f7f\u7528\u7684\u6570\u636e\u5e93\u7684\u6709\u5173\u4fe1\u606f"},
             {"dbUser" , "\u6570\u636e\u5e93\u7528\u6237\u540d"},
             {"oldOH" , "\u65e7 Oracle \u4e3b\u76ee\u5f55"},
             {"newOH", "\u65b0 Oracle \u4e3b\u76ee\u5f55"},
             {"dbSidDesc", "\u8f93\u5165\u6240\u8981\u79fb\u690d\u7684\u6570\u636e\u5e93\u4f8b\u7a0b\u7684 SID" },
             {"dbSid", "\u6570\u636e\u5e93 SID"},
             {"dbconnStrDesc", "\u8f93\u5165\u6240\u8981\u79fb\u690d\u7684\u6570\u636e\u5e93\u4f8b\u7a0b\u7684\u8fde\u63a5\u5b57\u7b26\u4e32"},
             {"dbconnStr", "\u6570\u636e\u5e93\u8fde\u63a5\u5b57\u7b26\u4e32"},
             {"dbPortStr", "\u6570\u636e\u5e93\u76d1\u542c\u7a0b\u5e8f\u7aef\u53e3"},
             {"dbinitoraLoc", "\u6240\u9009\u6570\u636e\u5e93\u4f8b\u7a0b\u7684 INIT.ORA \u6587\u4ef6\u7684\u4f4d\u7f6e:"},
             {"up817Desc" , "\u60a8\u5fc5\u987b\u7528 Oracle Data Migration Assistant \u79fb\u690d OID \u6570\u636e\u5e93\u3002\u518d\u5355\u51fb\u201c\u4e0b\u4e00\u6b65\u201d\u7ee7\u7eed\u8fdb\u884c\u3002"},
             {"up901Desc", "\u5e94\u7528 9.0.1.2 RDBMS \u8865\u4e01\u7a0b\u5e8f\u3002\u7136\u540e\u5355\u51fb\u201c\u4e0b\u4e00\u6b65\u201d\u7ee7\u7eed\u8fdb\u884c\u3002"},
             {"upSubscriber", "\u6b63\u5728\u5347\u7ea7\u8ba2\u6237"},
             {"upSubscriberDesc", "\u5fc5\u987b\u5728\u6b64\u5904\u6307\u5b9a\u7528\u4e8e\u6807\u8bc6\u7ec4\u7ec7\u6839\u76ee\u5f55\u7684\u552f\u4e00\u5224\u522b\u540d (DN)\u3002"},
             {"upSubscriberDN" , "\u8f93\u5165 DN:"},
             {"upSubExamples", "\u4f8b\u5982, o=acme,dc=com"},
             {"usermig" , "\u79fb\u690d\u7528\u6237\u6570\u636e"},
             {"usermigDesc" , "\u79fb\u690d\u7528\u6237\u6570\u636e\u9700\u8981\u4e00\u4e9b\u65f6\u95f4\u3002\u5982\u679c\u60a8\u9009\u62e9\u4e0d\u7acb\u5373\u79fb\u690d\u7528\u6237\u6570\u636e, \u5c31\u9700\u8981\u5728\u9000\u51fa OID Configuration Assistant \u4e4b\u540e\u8fd0\u884c\u8be5\u8fc7\u7a0b\u3002\u662f\u5426\u8981\u7acb\u5373\u79fb\u690d OID \u4e2d\u7684\u7528\u6237\u6570\u636e?"},
             {"longtime", "\u8fd9\u6837\u505a\u53ef\u80fd\u9700\u8981\u4e00\u4e9b\u65f6\u95f4\u3002\u8bf7\u7a0d\u5019\u3002"},
             {"userMigEnd","\u5df2\u5b8c\u6210\u79fb\u690d\u7528\u6237\u6570\u636e\u7684\u8fc7\u7a0b\u3002" },
             {"dbMig","\u6570\u636e\u5e93\u79fb\u690d"},
             {"progress", "\u8bf7\u7a0d\u5019..."},
             {"upgprogress", "\u6b63\u5728\u8fdb\u884c\u5347\u7ea7"},

             {"invalidCredentials" , "\u8eab\u4efd\u8bc1\u660e\u65e0\u6548"},
             {"invalidHostPort" , "\u65e0\u6cd5\u8fde\u63a5\u5230 OID \u670d\u52a1\u5668\u3002\u8bf7\u68c0\u67e5\u4e3b\u673a\u548c\u7aef\u53e3\u4fe1\u606f, \u7136\u540e\u91cd\u8bd5\u3002"},
             { "invalidChoice", "\u9009\u62e9\u65e0\u6548" },
             { "errorMsg", "\u5728\u524d\u4e00\u64cd\u4f5c\u4e2d\u9047\u5230\u9519\u8bef"},

             { "invalidPathMsg", "\u672a\u627e\u5230\u6307\u5b9a\u8def\u5f84" },
             { "invalidDBMsg" , "\u65e0\u6cd5\u8fde\u63a5\u5230\u6240\u63d0\u4f9b\u7684 SID \u5bf9\u5e94\u7684\u6570\u636e\u5e93"},
             { "invalidOHMsg" , "\u6307\u5b9a\u7684 ORACLE HOME \u65e0\u6548"},
             { "invalidDomainMsg", "\u6307\u5b9a\u7684\u57df\u540d\u65e0\u6548" },
             { "invalidSubscriberMsg", "\u6307\u5b9a\u7684\u8ba2\u6237\u540d\u65e0\u6548"},
             { "DASStatusMsg", "DAS \u914d\u7f6e\u5931\u8d25"},
             { "subscribeStatusMsg", "\u9ed8\u8ba4\u8ba2\u6237\u914d\u7f6e\u5931\u8d25"},
             { "upgradeStatusMsg", "\u5347\u7ea7\u5931\u8d25"},
             { "upgradeInvalidVerMsg" , "\u4e0d\u652f\u6301\u4ece\u6b64 OID \u7248\u672c\u8fdb\u884c\u5347\u7ea7\u3002" },
             { "noupgRqdMsg" , "\u6ca1\u6709\u5347\u7ea7\u7684\u5fc5\u8981\u3002" },
             { "provStatusMsg", "\u9884\u7f6e\u914d\u7f6e\u5931\u8d25"},
             { "dbErr", "\u63d0\u4f9b\u7684\u6570\u636e\u5e93\u4fe1\u606f\u4e2d\u6709\u9519"},
             { "cfgFailure", "OID \u914d\u7f6e\u5931\u8d25"}
 };
}
