package com.daldalio.story.service.modifier;

import com.daldalio.story.data.config.modifier.Modifier;

/**
 * Runs each modifier's script on the pages whose URL contains its address.
 */
public interface ModifierService {
    void applyModifiers(Modifier[] modifiers);
}
