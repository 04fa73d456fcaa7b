Rem Stand-in: undopwd.sql of the stand-in home. Puts the DEFAULT profile's password limits back
Rem to unlimited (the settings before secconf.sql).
PROMPT Removing the secure password limits
ALTER PROFILE DEFAULT LIMIT FAILED_LOGIN_ATTEMPTS UNLIMITED PASSWORD_LIFE_TIME UNLIMITED PASSWORD_GRACE_TIME UNLIMITED PASSWORD_REUSE_TIME UNLIMITED PASSWORD_REUSE_MAX UNLIMITED PASSWORD_LOCK_TIME UNLIMITED;
