-- Part of the stand-in Oracle home: the database creation template. bin/launch.exe runs it as a
-- sqlplus script, as the administrator SYS, in the new database; &1 is the SID.
CREATE USER IF NOT EXISTS SYSTEM PASSWORD 'manager' ADMIN;
CREATE USER IF NOT EXISTS ODS PASSWORD 'ods';
CREATE SCHEMA IF NOT EXISTS ODS AUTHORIZATION ODS;
-- the instance parameters the clients read
CREATE TABLE IF NOT EXISTS V$PARAMETER (NAME VARCHAR2(80) PRIMARY KEY, VALUE VARCHAR2(512));
MERGE INTO V$PARAMETER KEY (NAME) VALUES ('db_name', '&1');
MERGE INTO V$PARAMETER KEY (NAME) VALUES ('db_domain', '');
-- the directory node's state, one row: 0 stand-alone, 1 MDS, 2 remote master
CREATE TABLE IF NOT EXISTS ODS.OID_NODE (STATE NUMBER NOT NULL);
INSERT INTO ODS.OID_NODE SELECT 0 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM ODS.OID_NODE);
CREATE SCHEMA IF NOT EXISTS LDAPUPGUTLS;
CREATE ALIAS IF NOT EXISTS LDAPUPGUTLS.CHECKOIDNODE FOR 'stubs.DbTools.checkOidNode';
-- the old directory's entries, one row a value, that bin/ldifwrite exports
CREATE TABLE IF NOT EXISTS ODS.OLD_ENTRIES (DN VARCHAR2(1024) NOT NULL, ATTRNAME VARCHAR2(256) NOT NULL, ATTRVALUE VARCHAR2(4000));
