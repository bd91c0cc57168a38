/*
 * Only a type: it has no members and a private constructor, so no instance is made outside it.
 */
package callback;

/**
 * What opening a game from another game's menu gives back: nothing to read (the game opens in its
 * own dialog).
 */
public final class GameLaunchResult {
    private GameLaunchResult() {
    }
}
