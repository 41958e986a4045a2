/*
 * Callback receiving an outcome's id, index, type and message.
 */
package app.influence;

import app.OutcomeMessage;

public interface OutcomeListener {
  void notifyOutcome(String id, int index, OutcomeType type, OutcomeMessage message);
}
