/*
 * Declares an empty entity class that holds no state or behaviour.
 */
package com.elvaren.mobusd.client.entity

class MoMarsBaseEntity() {
}
