// Stand-in for Cobblemon's events: the Pokémon-gained event only.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.events.pokemon.PokemonGainedEvent;
import com.cobblemon.mod.common.api.reactive.EventObservable;

public class CobblemonEvents {
    public static final EventObservable<PokemonGainedEvent> POKEMON_GAINED = new EventObservable<>();
}
