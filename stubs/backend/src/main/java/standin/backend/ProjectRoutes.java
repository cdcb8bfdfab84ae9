/*
 * Part of the stand-in back-end (see BackEnd): TODO.
 */
package standin.backend;

final class ProjectRoutes {

    ProjectRoutes(BackEnd backEnd) {
        Store store = backEnd.store;
    }
}
