package app.influence;

/**
 * One body of an OutcomeSource, the direct or the indirect one.
 */
public class OutcomeSourceBody {
}
