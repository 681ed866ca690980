// Stand-in of the patient server (not part of the app): one route's handler.
package server;

public interface Handler {
    Object handle(Req r) throws Exception;
}
