package app.adsession;

/**
 * Session modes; INVALID is refused by Validator.rejectMode.
 */
public enum Mode {
    INVALID
}
