/*
 * Deprecated span tagger whose database tagging returns true in every case. When the base method
 * returns false and the value is neither couchbase nor elasticsearch, it maps mongo, cassandra and
 * memcached to a db system and anything else to sql. It also sets the statement to the value
 * followed by ".query".
 */
package unnamed;

@Deprecated
public class DatabaseSpanTagger
        extends BaseSpanTagger {

    public DatabaseSpanTagger() {
        setServiceResource(SpanDefaults.SERVICE.get());
        setServiceNameKey("service.name");
    }

    @Override
    public boolean tagDatabaseType(SpanIdentity identity, String parameter, Object value) {
        if (!super.tagDatabaseType(identity, parameter, value) && !"couchbase".equals(value)
                && !"elasticsearch".equals(value)) {
            if ("mongo".equals(value)) {
                identity.setDbSystem("mongodb");
            } else if ("cassandra".equals(value)) {
                identity.setDbSystem("cassandra");
            } else if ("memcached".equals(value)) {
                identity.setDbSystem("memcached");
            } else {
                // default to `sql`
                identity.setDbSystem("sql");
            }
            // Example: "mongo" yields the statement "mongo.query".
            identity.setDbStatement(value + ".query");
        }
        return true;
    }
}
