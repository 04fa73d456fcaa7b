Rem Stand-in: helpus.sql of the stand-in home. The command-line client's help text (English).
INSERT INTO help VALUES ('HELP', 1, 'Help is available for the commands of the command-line client.');
INSERT INTO help VALUES ('HELP', 2, 'Enter HELP INDEX for the list of topics.');
COMMIT;
