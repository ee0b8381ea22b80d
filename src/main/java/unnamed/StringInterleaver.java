package unnamed;

public final class StringInterleaver {

    // Alternates the characters of both strings, starting with base; base may be one longer.
    public static String interleave(String base, String addition) {
        int diff = base.length() - addition.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder stringBuilder = new StringBuilder(base.length() + addition.length());

        for (int i = 0; i < base.length(); i++) {
            stringBuilder.append(base.charAt(i));

            if (addition.length() > i) {
                stringBuilder.append(addition.charAt(i));
            }
        }

        return stringBuilder.toString();
    }
}
