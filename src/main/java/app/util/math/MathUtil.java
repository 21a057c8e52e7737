package app.util.math;

public
class MathUtil {

    /**
     * 求模运算 (在不同编程语言中%含义可能不同，计算结果亦可能不同)
     */
    public
    static int mod(int n, int m) {
        if (m == 0) {
            return 0;
        }
        // Example: mod(-1, 5) gives 4 and mod(-7, 5) gives 3. A divisor of 0 returns 0 instead of
        // throwing.
        return (n % m + m) % m;
    }
}
