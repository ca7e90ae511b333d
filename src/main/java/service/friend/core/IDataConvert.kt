/*
 * Converts one value of type D into a value of type T.
 */
package service.friend.core

interface IDataConvert<D, T> {

    fun convert(data: D): T

}
