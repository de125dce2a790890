/*
 * Provides the Italian text for the OID configuration assistant as a ListResourceBundle, which
 * ResourceBundle.getBundle selects by the _it suffix for Italian locales. getContents exposes one
 * static table of key/value rows. ListResourceBundle turns that table into a map on first use, and
 * callers fetch each message through getString with a key shared by all language tables. Most
 * accented letters are written as Unicode escapes, which the compiler turns into the characters
 * whatever the source encoding. The literal accent in the Y value still depends on compiling with
 * the file's encoding.
 */
package oracle.ldap.oidinstall.mesg;

import java.util.ListResourceBundle;

/*
	OIDStr class stores each message to be displayed and it's
	corresponding id. For multilingual support the corresponding
	id should have the translated messages in separate classes.
*/
public class OIDStr_it extends ListResourceBundle
{
	/**
	 * Invoked by ListResourceBundle rather than by callers. The returned rows are read into the
	 * bundle's lookup map, and each key must be a String and each value non-null.
	 */
	public Object[][] getContents() 
	{ 
		// Returns the static table itself, shared by all instances of this bundle.
		return contents; 
	} 

	/**
	 * Row order does not affect lookup because rows are indexed by key, and a repeated key would
	 * keep the later value. Keys must match those of the other language tables exactly, case
	 * included. getString compares them as strings and throws MissingResourceException when
	 * neither this bundle nor its parent has the key. Long messages are split over two source
	 * lines only for layout; each is still a single string.
	 */
	static final Object[][] contents = 
	{ 
		// To display yes or no
		{"Y", "Sì"},
		{"N", "No"},

		// Username and Password values
		{"Username", "Nome utente:"},
		{"Password", "Password:"},

		{"OK", "OK"},

		{"Cancel", "Annulla"},

		// GUI Strings
		{"Title", "Assistente alla configurazione di Oracle Internet Directory"},
		{"config", "Configurazione OID"},
		{"DASTitle","Assistente alla configurazione di Delegated Administration Service"},
		{"DASconfig","Configurazione DAS"},
		{"DASWelcomeDesc",
		    "Benvenuti nell'assistente alla configurazione di Delegated Administration Service. Questo strumento guida nella configurazione di DAS."},
		{"Welcome", "Benvenuti"},
		{"WelcomeDesc",
		    "Benvenuti nell'assistente alla configurazione di Oracle Internet Directory. Questo strumento guida nella configurazione di OID."},
		{"Credentials", "Credenziali di Oracle Internet Directory"},
		{"credDesc", "I dettagli del server OID sono obbligatori."},
		{"oidHost", "Nome host OID:"},
		{"oidPort", "Porta OID:"},
		{"oidSSLPort", "Porta SSL OID:"},
		{"oidUser", "DN utente privilegiato OID:"},
		{"oidPwd", "Password utente privilegiato OID:"},
		{"subscriberDesc",
		    "Il nome dominio e il nome societ\u00E0 possono essere personalizzati come parte della creazione di Directory Information Tree della societ\u00E0 predefinita."}, 
		{"subConf", "Configurazione destinatario predefinito"},
		{"rootSuffix", "Nome dominio"},
		{"subSuffix", "Nome societ\u00E0"},
		{"domainExamples", "ad esempio, com e org"},
		{"subscriberExamples", "Forma breve del nome della societ\u00E0 (ad esempio, acme per Acme Corporation)"},
		{"provDesc", "La configurazione per il sistema di attivazione viene eseguita qui."},
		{"provConf", "Configurazione attivazione"},
		{"dipReg", "Registrazione DIP"},
		{"dipPwd", "Immettere la password"},
		{"confDipPwd", "Conferma password"},
		{"endConf", "Fine della configurazione di OID"},
		{"oidcaDone", "Assistente alla configurazione di OID completato"},
		{"oidPortMesg","Il server OID \u00E8 stato avviato in modalit\u00E0 non SSL nella seguente porta"},
		{"oidSSLPortMesg","Il server OID \u00E8 stato avviato in modalit\u00E0 SSL nella seguente porta"},
		{"SAMenuDesc","Selezionare una opzione"},
		{"menu","Menu"},
		{"upgradeWelcome","Aggiornamento di un OID esistente"},
		{"subscribeWelcome","Configurazione destinatario predefinito"},
		{"oidcfgWelcome","Configurazione OID di un database"},
		{"provisionWelcome","Configurazione attivazione"},
		{"upgrade","Aggiornamento"},
		{"upgradeDesc","Questa opzione consentir\u00E0 di aggiornare una versione precedente del server OID alla versione corrente."},
		{"pwdDesc","Immettere la password per il seguente utente"},
		{"dbDesc","Informazioni sul database"},
		{"dbDescMesg","Fornire le informazioni sul database utilizzato dal server OID esistente."},
		{"dbUser","Nome utente database"},
		{"oldOH","Vecchia Oracle Home"},
		{"newOH","Nuova Oracle Home"},
		{"dbSidDesc","Immettere il SID dell'istanza del database di cui si desidera eseguire la migrazione"},
		{"dbSid","SID del database"},
		{"dbconnStrDesc","Immettere la stringa di connessione dell'istanza del database di cui si desidera eseguire la migrazione"},
		{"dbconnStr","Stringa di connessione al database"},
		{"dbPortStr","Porta listener del database"},
		{"dbinitoraLoc","Posizione del file INIT.ORA per l'istanza di database selezionata:"},
		{"up817Desc","\u00C8 necessario effettuare la migrazione del database OID tramite l'Assistente alla migrazione dati di Oracle. A operazione ultimata, fare clic su Successivo per continuare."},
		{"up901Desc","Applicare il patch RDBMS 9.0.1.2, quindi fare clic su Successivo per continuare."},
		{"upSubscriber","Aggiornamento destinatario"},
		{"upSubscriberDesc","Il nome distinto (DN) che identifica la radice dell'organizzazione deve essere specificato in questa posizione."},
		{"upSubscriberDN","Immettere il DN:"},
		{"upSubExamples","ad esempio o=acme,dc=com"},
		{"usermig","Migrazione dati utente"},
		{"usermigDesc","La migrazione dati utente potrebbe impiegare del tempo. Se si sceglie di non eseguire la migrazione di dati utente in questo momento, sar\u00E0 necessario eseguire l'operazione dopo essere usciti dall'Assistente alla configurazione OID. Si desidera eseguire la migrazione di dati utenti in OID ora?"},
		{"longtime","L'operazione potrebbe impiegare del tempo. Attendere."},
		{"userMigEnd","Migrazione dati utente completata."},
		{"dbMig","Migrazione del database"},
		{"progress","Attendere..."},
		{"upgprogress","Aggiornamento in corso"},
		{"invalidCredentials","Credenziali non valide"},
		{"invalidHostPort","Impossibile connettersi al server OID. Controllare le informazioni sull'host e sulla porta e riprovare."},
		{"invalidChoice","Selezione non valida"},
		{"errorMsg","\u00C8 stato riscontrato un errore durante l'operazione precedente"},
		{"invalidPathMsg","Percorso specificato non trovato"},
		{"invalidDBMsg","Impossibile connettersi al database utilizzando il SID fornito"},
		{"invalidOHMsg","Oracle Home specificata non valida"},
		{"invalidDomainMsg","Nome dominio specificato non valido"},
		{"invalidSubscriberMsg","Nome destinatario predefinito specificato non valido"},
		{"DASStatusMsg","Configurazione DAS non riuscita"},
		{"subscribeStatusMsg","Configurazione destinatario predefinito non riuscita"},
		{"upgradeStatusMsg","Aggiornamento non riuscito"},
		{"upgradeInvalidVerMsg","Aggiornamento da questa versione di OID non riuscito"},
		{"noupgRqdMsg","Non \u00E8 necessario alcun aggiornamento."},
		{"provStatusMsg","Configurazione attivazione non riuscita"},
		{"dbErr","Errore nelle informazioni sul database fornite"},
		{"cfgFailure","Errore nella configurazione di OID"},
	}; 
}
