/*
 * Maps the indices 0 through 26 to fixed one-character strings through a switch. There is no table
 * or arithmetic behind it, so each symbol exists only as its own case.
 */
package unnamed;

public abstract class SymbolTable {

  /** Returns the symbol for the given index, or an empty string for any other index. */
  public static String symbolForIndex(int index) {
    // Adding a symbol means adding a case; the set of valid indices is exactly the listed cases.
    switch (index) {
      case 0:
        return "P";
      case 1:
        return "Ā";
      case 2:
        return "ā";
      case 3:
        return "Ă";
      case 4:
        return "ă";
      case 5:
        return "Ą";
      case 6:
        return "ą";
      case 7:
        return "Ć";
      case 8:
        return "ć";
      case 9:
        return "Ĉ";
      case 10:
        return "ĉ";
      case 11:
        return "Ċ";
      case 12:
        return "ċ";
      case 13:
        return "Č";
      case 14:
        return "č";
      case 15:
        return "Ď";
      case 16:
        return "ď";
      case 17:
        return "Đ";
      case 18:
        return "đ";
      case 19:
        return "Ē";
      case 20:
        return "ē";
      case 21:
        return "Ĕ";
      case 22:
        return "ĕ";
      case 23:
        return "Ė";
      case 24:
        return "ė";
      case 25:
        return "Ę";
      case 26:
        return "ę";
      // Negative indices and indices above 26, such as -1 or 27, fall through here without any
      // exception.
      default:
        return "";
    }
  }
}
