// Stand-in for the dora ORM's settings (dora.db.OrmConfig), not served: database name, version and the
// entity classes that get a table.
package dora.db;

import java.util.Arrays;
import java.util.List;

public class OrmConfig {
    final String databaseName;
    final int version;
    final List<Class<?>> tables;

    private OrmConfig(Builder builder) {
        databaseName = builder.databaseName;
        version = builder.version;
        tables = builder.tables;
    }

    public static class Builder {
        private String databaseName = "dora_db";
        private int version = 1;
        private List<Class<?>> tables = Arrays.asList();

        public Builder tables(Class<?>... tables) {
            this.tables = Arrays.asList(tables);
            return this;
        }

        public Builder database(String name) {
            this.databaseName = name;
            return this;
        }

        public Builder version(int version) {
            this.version = version;
            return this;
        }

        public OrmConfig build() {
            return new OrmConfig(this);
        }
    }
}
