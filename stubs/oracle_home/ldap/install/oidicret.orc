-- Part of the stand-in Oracle home: the template the upgrade writes out as ldap/admin/oiducret.sql,
-- its %...% keys filled in. It records the directory's storage (data file, initial and next
-- extent) of database %s_dbname%; it can run again.
CREATE TABLE IF NOT EXISTS ODS.DS_STORAGE (NAME VARCHAR2(30) PRIMARY KEY, DATAFILE VARCHAR2(1024) NOT NULL, INITIAL_SIZE VARCHAR2(16), NEXT_SIZE VARCHAR2(16));
MERGE INTO ODS.DS_STORAGE KEY (NAME) VALUES ('ATTRSTORE', '%s_mountPoint%/%s_dbname%/attrstore.dbf', '%LDAP_ATTRSIND_SIZE%', '%LDAP_ATTRSIND_NEXT%');
MERGE INTO ODS.DS_STORAGE KEY (NAME) VALUES ('OPTSTORE', '%s_mountPoint%/%s_dbname%/optstore.dbf', '%LDAP_OPTSTOREIND_INIT%', '%LDAP_OPTSTOREIND_NEXT%');
