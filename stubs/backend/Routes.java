// Backend replacement (stubs/backend): one area's paths. Each area writes <Area>Routes.java and adds one
// line to BackendServer.AREAS.
package backend;

public interface Routes {
    void register(BackendServer server);
}
