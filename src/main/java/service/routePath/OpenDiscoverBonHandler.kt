/*
 * Declares an empty OpenDiscoverBonHandler class with no route annotation, base class or members.
 */
package service.routePath

class OpenDiscoverBonHandler
