package dev.welvotra.autoswap.client;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.Locale;

import lombok.experimental.UtilityClass;

@UtilityClass
public class AutoSwapCommandTree {
  /**
   * /autoswap opens the config screen, /autoswap reload reads the file again and
   * /autoswap toggle &lt;feature&gt; flips one feature, named in lower case.
   */
  public static <S> LiteralArgumentBuilder<S> createAndGetRootCommand(AutoSwapCommandActions actions) {
    LiteralArgumentBuilder<S> toggle = LiteralArgumentBuilder.literal("toggle");
    // There is one literal per enum constant, so a new feature gets its toggle subcommand without
    // edits here.
    for (AutoSwapFeature feature : AutoSwapFeature.values()) {
      // Locale.ROOT keeps the words stable whatever the default locale is; REFILL_TORCH becomes
      // refill_torch.
      toggle.then(LiteralArgumentBuilder.<S>literal(feature.name().toLowerCase(Locale.ROOT))
          .executes(context -> actions.toggleFeature(feature)));
    }

    return LiteralArgumentBuilder.<S>literal("autoswap")
        .executes(context -> actions.openConfigScreen())
        .then(LiteralArgumentBuilder.<S>literal("reload").executes(context -> actions.reloadConfig()))
        .then(toggle);
  }
}
