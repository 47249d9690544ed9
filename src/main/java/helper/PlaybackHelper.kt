/*
 * Declares PlaybackHelper, a class with no members, state or behaviour.
 */
package helper

class PlaybackHelper
