package unnamed;

/**
 * Placeholder: the real sequences are art and are lost. Each of the 56 sequences (ids 0 to 55,
 * the range animations uses) is one identity part in the 7-int layout DressModel reads, showing row
 * id of GameData.frameTableJ at the model's origin.
 */
public interface TransformTables {
    final int[][] matrixSequences = buildMatrixSequences();

    static int[][] buildMatrixSequences() {
        int[][] sequences = new int[56][];
        for (int i = 0; i < sequences.length; i++) {
            sequences[i] = new int[]{1, 0, 0, 1, 0, 0, i};
        }
        return sequences;
    }
}
