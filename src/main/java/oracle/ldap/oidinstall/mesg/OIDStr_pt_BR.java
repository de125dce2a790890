/*
 * Supplies the Brazilian Portuguese text for the configuration assistant's captions, menu items,
 * progress notes and failure messages as key/value rows read by the standard ListResourceBundle
 * machinery. ResourceBundle.getBundle resolves a pt_BR locale to this class by appending the
 * locale suffix to the base name. On the first lookup, the inherited code calls getContents and
 * builds a hash table from the rows. Every later getString call reads that table, and keys not
 * found here are looked up in parent bundles along the locale fallback chain, from pt to the base
 * name. The keys are the same identifiers as in the Korean bundle, so callers stay
 * language-neutral.
 */
package oracle.ldap.oidinstall.mesg;

import java.util.ListResourceBundle;

/**
 * A public class gets a public implicit no-argument constructor, which lets ResourceBundle
 * instantiate it by reflection. A lookup such as getString("Cancel") on this bundle then yields
 * "Cancelar".
 */
public class OIDStr_pt_BR extends ListResourceBundle {

	/**
	 * The inherited loading code calls this, not application code. The returned rows are copied
	 * into a lookup table, so array order does not affect which value a key yields, except that a
	 * repeated key keeps its later value.
	 */
	public Object[][] getContents(){
		// Returns the shared static table directly, so no array is built per call.
		return contents;
	}

	static final Object[][] contents = {
		{"Y", "Sim"},                                       // yes
		{"N", "N\u00e3o"},                                       // No

		{"Username", "Nome do Usu\u00e1rio:"}, 
		{"Password", "Senha:"},
		{"OK", "OK"},
		{"Cancel", "Cancelar"},
		{"Title" , "Assistente de Configura\u00e7\u00e3o do Oracle Internet Directory"},
                {"config", "Configura\u00e7\u00e3o do OID"},
                {"DASTitle" , "Assistente de Configura\u00e7\u00e3o do Servi\u00e7o de Administra\u00e7\u00e3o Delegada"},
                {"DASconfig", "Configura\u00e7\u00e3o do DAS"},
                {"DASWelcomeDesc", "Bem-vindo ao Assistente de Configura\u00e7\u00e3o do Servi\u00e7o de Administra\u00e7\u00e3o Delegada. Essa ferramenta orienta voc\u00ea durante o processo de configura\u00e7\u00e3o do DAS."},
                
                {"Welcome", "Bem-vindo"},
                {"WelcomeDesc", "Bem-vindo ao Assistente de Configura\u00e7\u00e3o do Oracle Internet Directory. Essa ferramenta orienta voc\u00ea durante o processo de configura\u00e7\u00e3o do OID."},

                {"Credentials", "Credenciais do Oracle Internet Directory"},
                {"credDesc", "Os Detalhes de Servidor do OID s\u00e3o necess\u00e1rios."},
                               
                
                {"oidHost", "Nome do Host do OID:"},
                {"oidPort", "Porta do OID:"},
                {"oidSSLPort"    ,"Porta SSL OID:"},
                {"oidUser", "DN de Superusu\u00e1rio do OID:"},
                {"oidPwd"        ,"Senha do Superusu\u00e1rio do OID:"},

                {"subscriberDesc" ,"O nome de dom\u00ednio e o nome da empresa podem ser personalizados aqui como parte da cria\u00e7\u00e3o da \u00c1rvore de Informa\u00e7\u00f5es de Diret\u00f3rio default da empresa."},
                {"subConf"        ,"Configura\u00e7\u00e3o Default do Assinante"},
                {"rootSuffix" ,"Nome de Dom\u00ednio"},
                {"subSuffix"   , "Nome da Empresa"},
                {"domainExamples"        ,"p. ex., com, org"},
                {"subscriberExamples"  ,"Forma abreviada do nome da empresa (p. ex., acme para Acme Corporation)"},
                {"provDesc"        ,"A configura\u00e7\u00e3o do Sistema de provisionamento \u00e9 feita aqui."},
                {"provConf"        ,"Configura\u00e7\u00e3o de Provisionamento"},
                {"dipReg"          ,"Registro DIP"},
                {"dipPwd"          ,"Informar Senha"},
                {"confDipPwd"      ,"Confirmar Senha"},
                {"endConf"           ,"Fim da Configura\u00e7\u00e3o do OID"},
                {"oidcaDone"         ,"Execu\u00e7\u00e3o do Assistente de Configura\u00e7\u00e3o do OID conclu\u00edda"},
                {"oidPortMesg"       ,"O Servidor OID foi iniciado no modo N\u00e3o-SSL na seguinte porta:"},
                {"oidSSLPortMesg"   ,"O Servidor OID foi iniciado no modo SSL na seguinte porta:"},
                {"SAMenuDesc" ,"Selecione uma op\u00e7\u00e3o"},
                {"menu" ,"Menu"},
                {"upgradeWelcome"     ,"Upgrade de um OID existente"},
                {"subscribeWelcome"   ,"Configura\u00e7\u00e3o Default do Assinante"},
                {"oidcfgWelcome"      ,"Configura\u00e7\u00e3o de OID para um Banco de Dados"},
                {"provisionWelcome"  ,"Configura\u00e7\u00e3o de Provisionamento"},
                {"upgrade"        ,"Upgrade"},
                {"upgradeDesc" ,"Esta op\u00e7\u00e3o o ajudar\u00e1 a atualizar uma vers\u00e3o mais antiga do servidor OID para a vers\u00e3o atual."},
                {"pwdDesc" ,"Informe a senha do seguinte usu\u00e1rio"},
                
                {"dbDesc" ,"Informa\u00e7\u00f5es do Banco de Dados"},
                {"dbDescMesg" ,"Especifique as informa\u00e7\u00f5es sobre o banco de dados usado pelo servidor OID existente "},
                {"dbUser" ,"Nome do Usu\u00e1rio do Banco de Dados"},
                {"oldOH"    ,"Antigo Oracle Home"},
                {"newOH"  ,"Novo Oracle Home"},
                {"dbSidDesc" ,"Informe o SID da inst\u00e2ncia do banco de dados que voc\u00ea deseja migrar"},
                {"dbSid"  ,"SID de Banco de Dados"},
                {"dbconnStrDesc" ,"Informe a string de conex\u00e3o da inst\u00e2ncia do banco de dados que voc\u00ea deseja migrar"},
                {"dbconnStr"  ,"String de Conex\u00e3o de Banco de Dados"},
                {"dbPortStr", "Porta de Listener de Banco de Dados"},
                
                {"dbinitoraLoc" ,"Localiza\u00e7\u00e3o do arquivo INIT.ORA para a inst\u00e2ncia do banco de dados selecionada:"},
                {"up817Desc" ,"Voc\u00ea dever\u00e1 migrar o banco de dados OID utilizando o Assistente de Migra\u00e7\u00e3o de Dados Oracle. Clique em Pr\u00f3ximo para continuar."},
                {"up901Desc" ,"Aplique o patch de RDBMS 9.0.1.2. Em seguida, clique em Pr\u00f3ximo para continuar."},
                {"upSubscriber" ,"Fazendo Upgrade do Assinante"},
                {"upSubscriberDesc" ,"O DN (Distinguished Name - Nome Distinto) que identifica a raiz de sua organiza\u00e7\u00e3o deve ser especificado aqui."},

                {"upSubscriberDN" ,"Informe o DN:"},
                {"upSubExamples" ,"p.ex., o=acme,dc=com"},
                {"usermig"      ,"Migra\u00e7\u00e3o de Dados do Usu\u00e1rio"},
                {"usermigDesc"     ,"A migra\u00e7\u00e3o de Dados do Usu\u00e1rio poder\u00e1 demorar um pouco. Se voc\u00ea optar por n\u00e3o migrar os dados do usu\u00e1rio agora, dever\u00e1 execut\u00e1-la ap\u00f3s sair do Assistente de Configura\u00e7\u00e3o do OID. Deseja migrar os dados do usu\u00e1rio no OID agora?"},

                {"longtime" ,"Isso pode demorar um pouco. Aguarde."},
                {"userMigEnd" ,"A Migra\u00e7\u00e3o de Dados do Usu\u00e1rio foi conclu\u00edda."},
                {"dbMig"   ,"Migra\u00e7\u00e3o de Banco de Dados"},
                {"progress"        ,"Aguarde..."},
                {"upgprogress"        ,"Upgrade em andamento"},
                {"invalidCredentials" ,"Credenciais Inv\u00e1lidas"},
                
                
                {"invalidHostPort" ,"N\u00e3o \u00e9 poss\u00edvel estabelecer conex\u00e3o com o servidor OID. Verifique as informa\u00e7\u00f5es do host e da porta e tente novamente."},
                {"invalidChoice" ,"Sele\u00e7\u00e3o inv\u00e1lida"},
                {"errorMsg" ,"Foi encontrado um erro durante a opera\u00e7\u00e3o anterior"},
                {"invalidPathMsg"        ,"O caminho especificado n\u00e3o foi localizado"},
                {"invalidDBMsg" ,"N\u00e3o \u00e9 poss\u00edvel estabelecer conex\u00e3o com o banco de dados usando o SID informado"},
                {"invalidOHMsg" ,"O ORACLE HOME especificado \u00e9 inv\u00e1lido"},
                {"invalidDomainMsg" ,"O nome de dom\u00ednio especificado \u00e9 invalido"},
                {"invalidSubscriberMsg" ,"O nome de assinante especificado \u00e9 inv\u00e1lido"},
                {"DASStatusMsg" ,"Falha na configura\u00e7\u00e3o do DAS"},
                {"subscribeStatusMsg" ,"Falha na Configura\u00e7\u00e3o default do Assinante"},
                {"upgradeStatusMsg" ,"Falha na atualiza\u00e7\u00e3o"},
                {"upgradeInvalidVerMsg" ,"A atualiza\u00e7\u00e3o a partir desta vers\u00e3o do OID n\u00e3o \u00e9 suportada."},
                {"noupgRqdMsg" ,"Upgrade n\u00e3o \u00e9 necess\u00e1rio."},
                {"provStatusMsg" ,"Falha na configura\u00e7\u00e3o do provisionamento"},
                {"dbErr"         ,"Erro nas Informa\u00e7\u00f5es de Bancos de Dados fornecidas."},
                {"cfgFailure"      , "Falha de Configura\u00e7\u00e3o do OID"}
                
                
        };         
}
