-- Part of the stand-in Oracle home: upgrades the directory's schema, logging to
-- ldap/admin/LOGS/ldapupgrade.log. &1 is the SYSTEM password, &2 the ODS password; it can run again.
SPOOL ?/ldap/admin/LOGS/ldapupgrade.log
-- the administrator's part
CONNECT system/&1
CREATE TABLE IF NOT EXISTS ODS.DS_VERSION (COMPONENT VARCHAR2(30) PRIMARY KEY, STATUS VARCHAR2(30) NOT NULL);
-- the schema owner's part: the storage the upgrade generated from ldap/install/oidicret.orc
CONNECT ods/&2
@?/ldap/admin/oiducret.sql
MERGE INTO ODS.DS_VERSION KEY (COMPONENT) VALUES ('SCHEMA', 'UPGRADED');
SPOOL OFF
