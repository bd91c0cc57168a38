// Part of the dora stand-in (dora.cache.repository.BaseRepository): where a repository's data came from.
package dora.cache.repository;

public abstract class BaseRepository<T> {
    public interface DataSource {
        enum Type {
            NETWORK, CACHE
        }
    }
}
