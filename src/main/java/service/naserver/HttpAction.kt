/*
 * The two request methods that HttpRequest.getHttpRequest chooses between.
 */
package service.naserver

enum class HttpAction {
    GET,
    POST,
}
