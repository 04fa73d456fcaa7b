Rem Stand-in: pupbld.sql of the stand-in home, run as SYSTEM. Creates the product profile table
Rem of the command-line client and its view and synonyms.
CREATE TABLE sqlplus_product_profile (product VARCHAR2(30) NOT NULL, userid VARCHAR2(128), attribute VARCHAR2(240), scope VARCHAR2(240), numeric_value NUMBER(15,2), char_value VARCHAR2(240), date_value DATE, long_value LONG);
CREATE OR REPLACE VIEW product_privs AS SELECT product, userid, attribute, scope, numeric_value, char_value, date_value, long_value FROM sqlplus_product_profile WHERE userid = 'PUBLIC' OR USER LIKE userid;
CREATE OR REPLACE PUBLIC SYNONYM product_user_profile FOR system.product_privs;
