package net.cytalix;

/**
 * The media type of a response body.
 */
public final class ContentType {
}
