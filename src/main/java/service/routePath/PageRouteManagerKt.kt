/*
 * Top-level shortcut to PageRouteManager's shared instance, used by PageRouterService.
 */
package service.routePath

val pageRouteManager: PageRouteManager by lazy {PageRouteManager.instance}
