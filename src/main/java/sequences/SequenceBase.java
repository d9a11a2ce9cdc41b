package sequences;

import core.SequenceBaseCore;

/**
 * Abstract base that adds nothing to SequenceBaseCore; SequencesKt extends it.
 */
public abstract class SequenceBase extends SequenceBaseCore {}
