/*
 * Pairs an influence id with its channel; both final fields are set once in the constructor, id
 * first.
 */
package app.influence;

import app.channel.Channel;

public class InfluenceRecord {
  public final Channel channel;
  public final String influenceId;

  public InfluenceRecord(String influenceId, Channel influenceChannel) {
    this.influenceId = influenceId;
    channel = influenceChannel;
  }
}
