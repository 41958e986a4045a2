package app.influence;

/**
 * The kind of an outcome, handed to OutcomeListener beside its id.
 */
public class OutcomeType {
}
