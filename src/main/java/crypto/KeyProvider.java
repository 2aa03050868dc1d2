package crypto;

/**
 * The side of a licence exchange for which the keys it shares with the licence server are held.
 */
public interface KeyProvider {
}
