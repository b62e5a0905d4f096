package unnamed;

/** The item icon paths under their other name: TexturePaths'. */
public class TextureRegistry extends TexturePaths {
}
