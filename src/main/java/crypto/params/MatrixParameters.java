/*
 * Holds two sizes taken from unsigned bytes, their precomputed difference, two 3-D coefficient
 * tables, a matrix and a vector. The getters return the stored array references. equals compares
 * the sizes and the array contents with RainbowUtil.equals. hashCode folds the same fields
 * together with multiplier 37.
 */
package crypto.params;

import org.bouncycastle.util.Arrays;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

/**
 * Holds two byte-sized sizes, their difference and the coefficient tables, matrix and vector.
 */
public class MatrixParameters
{
    private int rank;
    private int order;
    private int spread;
    private short[][][] firstTable;
    private short[][][] secondTable;
    private short[][] matrix;
    private short[] vector;

    public MatrixParameters(byte rank, byte order, short[][][] firstTable, short[][][] secondTable, short[][] matrix, short[] vector)
    {
        // Masking reads the byte as unsigned, so byte -1 becomes 255 and both sizes fall in 0 to
        // 255.
        this.rank = rank & 0xFF;
        this.order = order & 0xFF;
        // Computed once here. If rank exceeds order, the difference is negative; for example, rank
        // 20 and order 12 give -8.
        this.spread = this.order - this.rank;
        this.firstTable = firstTable;
        this.secondTable = secondTable;
        this.matrix = matrix;
        this.vector = vector;
    }

    public short[][][] getFirstTable()
    {
        return firstTable;
    }

    public short[][][] getSecondTable()
    {
        return secondTable;
    }

    public short[] getVector()
    {
        return vector;
    }

    public short[][] getMatrix()
    {
        return matrix;
    }

    /**
     * @return order minus rank
     */
    public int getSpread()
    {
        return spread;
    }

    public boolean equals(Object o)
    {
        if (o == null || !(o instanceof MatrixParameters))
        {
            return false;
        }
        MatrixParameters p = (MatrixParameters)o;
        // The sizes are compared first, and the more costly array comparisons run only if they
        // match.
        return (this.rank == p.getRank()) && (this.order == p.getOrder()) &&
               (this.spread == p.getSpread()) &&
               RainbowUtil.equals(firstTable, p.getFirstTable()) &&
               RainbowUtil.equals(secondTable, p.getSecondTable()) &&
               RainbowUtil.equals(matrix, p.getMatrix()) &&
               RainbowUtil.equals(vector, p.getVector());
    }

    public int getRank()
    {
        return rank;
    }

    public int getOrder()
    {
        return order;
    }

    public int hashCode()
    {
        // For example, rank 2, order 3 and spread 1 give 37*2+3=77, then 37*77+1=2850, before the
        // array hashes are mixed in.
        int hash = 37 * rank + order;
        hash = 37 * hash + spread;
        hash = 37 * hash + Arrays.hashCode(firstTable);
        hash = 37 * hash + Arrays.hashCode(secondTable);
        hash = 37 * hash + Arrays.hashCode(matrix);
        hash = 37 * hash + Arrays.hashCode(vector);
        return hash;
    }
}
