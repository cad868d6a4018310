package shared

/** A value handed through the shared callbacks unchanged (only cast to this type). */
interface Payload
