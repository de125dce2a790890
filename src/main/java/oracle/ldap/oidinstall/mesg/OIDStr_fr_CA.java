package oracle.ldap.oidinstall.mesg;

import java.util.ListResourceBundle;

/**
 * The _fr_CA suffix must match the language and country codes of the requested locale for
 * getBundle to select this class. The public no-argument constructor lets getBundle instantiate it
 * by reflection.
 */
public class OIDStr_fr_CA extends ListResourceBundle 
{ 
/**
 * ListResourceBundle calls this to build its lookup map and then answers later getString calls
 * from that map. A null key or value in a row therefore causes a NullPointerException when the map
 * is built, not when the class loads.
 */
public Object[][] getContents() 
{ 
// Every call returns the same static array, shared by all instances.
return contents; 
} 

/**
 * Rows are {key, value} pairs. Lookups fall through to the parent only when a key is absent here.
 * Deleting a row whose value matches the French one therefore changes nothing visible, while
 * editing a value here affects only fr_CA users. Values such as invalidHostPort keep their
 * trailing space exactly as written, because the bundle returns strings unchanged.
 */
static final Object[][] contents = 
{ 
{"Y" ,"Oui"},
{"N" ,"Non"},
{"Username" ,"Nom utilisateur :"},
{"Password" ,"Mot de passe :"},
{"OK" ,"OK"},
{"Cancel" ,"Annuler"},
{"Title" ,"Assistant Configuration d'Oracle Internet Directory"},
{"config" ,"Configuration d'OID"},
{"DASTitle" ,"Assistant Configuration du service DAS (Delegated Administration Service)"},
{"DASconfig" ,"Configuration du service DAS"},
{"DASWelcomeDesc" ,"Bienvenue dans l'assistant Configuration du service DAS (Delegated Administration Service). Cet outil va vous guider au cours des étapes de configuration du service DAS."},
{"Welcome" ,"Bienvenue"},
{"WelcomeDesc" ,"Bienvenue dans l'assistant Configuration d'Oracle Internet Directory. Cet outil va vous guider au cours des étapes de configuration d'OID."},
{"Credentials" ,"Informations d'identification et de connexion d'Oracle Internet Directory"},
{"credDesc" ,"Les détails du serveur OID sont requis."},
{"oidHost" ,"Nom d'hôte OID  :"},
{"oidPort" ,"Port OID :"},
{"oidSSLPort" ,"Port SSL OID :"},
{"oidUser" ,"DN du super-utilisateur OID :"},
{"oidPwd" ,"Mot de passe du super-utilisateur OID :"},
{"subscriberDesc" ,"Vous pouvez personnaliser ici les noms de domaine et de société dans le cadre de la création de l'arborescence des informations de répertoire (DIT) par défaut de la société."},
{"subConf" ,"Configuration d'abonné par défaut"},
{"rootSuffix" ,"Nom de domaine"},
{"subSuffix" ,"Nom de société"},
{"domainExamples" ,"par exemple, com, org"},
{"subscriberExamples" ,"Abréviation du nom de société (par exemple,  acme pour Acme Corporation)"},
{"provDesc" ,"La configuration du système de fourniture d'infos de paramétrage s'opère ici."},
{"provConf" ,"Configuration de la fourniture d'infos de paramétrage"},
{"dipReg" ,"Inscription DIP"},
{"dipPwd" ,"Entrer un mot de passe"},
{"confDipPwd" ,"Confirmer le mot de passe"},
{"endConf" ,"Fin de la configuration d'OID"},
{"oidcaDone" ,"L'assistant Configuration d'OID a terminé"},
{"oidPortMesg" ,"Le serveur OID a été démarré en mode non SSL sur le port suivant"},
{"oidSSLPortMesg" ,"Le serveur OID a été démarré en mode SSL sur le port suivant"},
{"SAMenuDesc" ,"Sélectionnez une option"},
{"menu" ,"Menu"},
{"upgradeWelcome" ,"Mise à niveau d'un OID existant"},
{"subscribeWelcome" ,"Configuration d'abonné par défaut"},
{"oidcfgWelcome" ,"Configuration OID d'une base de données de type iAS"},
{"provisionWelcome" ,"Configuration de la fourniture d'infos de paramétrage"},
{"upgrade" ,"Mettre à niveau"},
{"upgradeDesc" ,"Cette option permet de mettre à niveau une ancienne version du serveur OID vers la version en cours."},
{"pwdDesc" ,"Entrez le mot de passe de l'utilisateur suivant"},
{"dbDesc" ,"Informations sur la base de données"},
{"dbDescMesg" ,"Fournissez les informations relatives à la base de données utilisée par le serveur OID existant"},
{"dbUser" ,"Nom de l'utilisateur de la base de données"},
{"oldOH" ,"Ancien répertoire d'origine Oracle Home"},
{"newOH" ,"Nouveau répertoire d'origine Oracle Home"},
{"dbSidDesc" ,"Entrer le SID de l'instance de base de données à migrer"},
{"dbSid" ,"SID de base de données"},
{"dbconnStrDesc" ,"Entrez la chaîne de connexion à l'instance de base de données à migrer "},
{"dbconnStr" ,"Chaîne de connexion à la base de données"},
{"dbPortStr" ,"Port du module d'écoute (listener) de base de données"},
{"dbinitoraLoc" ,"Emplacement du fichier INIT.ORA pour l'instance de base de données sélectionnée :"},
{"up817Desc" ,"Vous devez migrer la base de données OID via l'assistant Migration de données Oracle. Appliquez ensuite le patch RDBMS 9.0.1.2, puis cliquez sur Suivant pour poursuivre."},
{"up901Desc" ,"Appliquez le patch RDBMS 9.0.1.2, puis cliquez sur Suivant pour poursuivre."},
{"upSubscriber" ,"Mise à niveau de l'abonné"},
{"upSubscriberDesc" ,"Vous devez indiquez ici le nom distinctif (DN) qui identifie la racine de votre organisation."},
{"upSubscriberDN" ,"Entrez le nom distinctif (DN) :"},
{"upSubExamples" ,"par ex. : o=acme,dc=com"},
{"usermig" ,"Migration des données utilisateur"},
{"usermigDesc" ,"La migration des données utilisateur risque de prendre un certain temps. Si vous choisissez de ne pas migrer les données utilisateur maintenant, vous devrez le faire après avoir quitté l'assistant Configuration d'OID. Voulez-vous effectuer la migration vers OID maintenant ?"},
{"longtime" ,"Cette opération risque de prendre un certain temps. Veuillez patienter..."},
{"userMigEnd" ,"La migration des données utilisateur est terminée."},
{"dbMig" ,"Migration de la base de données"},
{"progress" ,"Veuillez patienter..."},
{"upgprogress" ,"Mise à niveau en cours"},
{"invalidCredentials" ,"Informations d'identification et de connexion non valides"},
{"invalidHostPort" ,"Impossible d'établir la connexion au serveur OID. Vérifiez la configuration de l'hôte et du port, et recommencez. "},
{"invalidChoice" ,"Sélection non valide"},
{"errorMsg" ,"Une erreur s'est produite lors de l'opération précédente"},
{"invalidPathMsg" ,"Le chemin indiqué est introuvable"},
{"invalidDBMsg" ,"Impossible d'établir la connexion à la base de données avec le SID fourni"},
{"invalidOHMsg" ,"Répertoire d'origine Oracle Home non valide"},
{"invalidDomainMsg" ,"Nom de domaine non valide"},
{"invalidSubscriberMsg" ,"Nom d'abonné non valide"},
{"DASStatusMsg" ,"Echec de la configuration du service DAS"},
{"subscribeStatusMsg" ,"Echec de la configuration d'abonné par défaut"},
{"upgradeStatusMsg" ,"Echec de la mise à niveau"},
{"upgradeInvalidVerMsg" ,"La mise à niveau de cette version d'OID n'est pas prise en charge."},
{"noupgRqdMsg" ,"Aucune mise à niveau n'est requise."},
{"provStatusMsg" ,"Echec de la configuration du système de fourniture d'infos de paramétrage"},
{"dbErr" ,"Erreur dans les informations de base de données indiquées"},
{"cfgFailure" ,"Echec de la configuration d'OID"},
}; 
}
