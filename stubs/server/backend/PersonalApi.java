package backend;

/** Endpoints of the backend stand-in (filled per area). */
class PersonalApi {
    static void register(final BackendServer s) {
        final Db db = s.db;
    }
}
