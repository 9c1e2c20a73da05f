// Stand-in for Brigadier's command context: carries the source that ran the command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S source) {
}
