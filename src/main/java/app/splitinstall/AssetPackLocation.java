/*
 * Immutable value holding a pack's path and assets path, and always reporting storage method 0.
 * equals and hashCode both treat the two strings null-safely, so two AssetPackLocations with equal
 * strings are equal and hash alike.
 */
package app.splitinstall;

public final class AssetPackLocation extends PackLocation {
    public final String path;
    public final String assetsPath;

    public AssetPackLocation(int storageMethod, String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override // splitinstall.PackLocation
    public final String assetsPath() {
        return this.assetsPath;
    }

    @Override // splitinstall.PackLocation
    public final int packStorageMethod() {
        return 0;
    }

    @Override // splitinstall.PackLocation
    public final String path() {
        return this.path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds against any PackLocation, not just this class, when its storage method is
        // 0 and both strings match, with null matching only null.
        if (obj instanceof PackLocation) {
            PackLocation other = (PackLocation) obj;
            String path;
            String assetsPath;
            if (other.packStorageMethod() == 0 && ((path = this.path) != null ? path.equals(other.path()) : other.path() == null) && ((assetsPath = this.assetsPath) != null ? assetsPath.equals(other.assetsPath()) : other.assetsPath() == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String path = this.path;
        // A null field contributes 0; the path hash is XORed with a fixed constant, multiplied by
        // 1000003, then XORed with the assetsPath hash.
        int hashCode = ((path == null ? 0 : path.hashCode()) ^ 0xd5009d89) * 1000003;
        String assetsPath = this.assetsPath;
        return hashCode ^ (assetsPath != null ? assetsPath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String path = this.path;
        String assetsPath = this.assetsPath;
        // Presizes the builder from both string lengths, where null counts as its four letters,
        // plus 68 for the fixed text.
        StringBuilder builder = new StringBuilder(String.valueOf(path).length() + 68 + String.valueOf(assetsPath).length());
        builder.append("AssetPackLocation{packStorageMethod=");
        builder.append(0);
        builder.append(", path=");
        builder.append(path);
        return androidx.fragment.app.a_2.a(builder, ", assetsPath=", assetsPath, "}");
    }
}
