/*
 * Holds the direct and indirect OutcomeSourceBody values; toString prints both and writes "null"
 * for an unset one, e.g. OSOutcomeSource{directBody=null, indirectBody=...}.
 */
package app.influence;

public final class OutcomeSource {
  public OutcomeSourceBody directBody;
  public OutcomeSourceBody indirectBody;

  public OutcomeSource(OutcomeSourceBody direct, OutcomeSourceBody indirect) {
    directBody = direct;
    indirectBody = indirect;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("OSOutcomeSource{directBody=");
    // Appending an object uses its toString, or "null" when the field is unset.
    builder.append(directBody);
    builder.append(", indirectBody=");
    builder.append(indirectBody);
    builder.append('}');
    return builder.toString();
  }
}
