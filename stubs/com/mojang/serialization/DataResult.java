// Stand-in.
package com.mojang.serialization;

import java.util.Optional;

/**
 * No error message is kept here, unlike the library's DataResult.
 */
public record DataResult<R>(Optional<R> result) {}
