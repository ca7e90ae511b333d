/*
 * Holds one string key constant; the private constructor blocks instantiation.
 */
package service.banner

class InteractiveConstants private constructor() {
    companion object {
        const val INTERACTIVE_POKE_MESSAGE = "pokeMessage"
    }
}
