-- Part of the stand-in Oracle home: creates the directory's schema. &1 is the SYSTEM password; it
-- can run again.
CONNECT system/&1
CREATE TABLE IF NOT EXISTS ODS.DS_VERSION (COMPONENT VARCHAR2(30) PRIMARY KEY, STATUS VARCHAR2(30) NOT NULL);
MERGE INTO ODS.DS_VERSION KEY (COMPONENT) VALUES ('SCHEMA', 'CREATED');
