package app;

/**
 * The message an outcome is reported with; OutcomeListener hands it on.
 */
public class OutcomeMessage {
}
