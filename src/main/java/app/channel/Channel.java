package app.channel;

/**
 * The channel an influence came from; InfluenceRecord keeps it beside the influence id.
 */
public class Channel {
}
