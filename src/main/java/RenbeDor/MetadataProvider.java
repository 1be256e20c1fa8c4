package RenbeDor;

/**
 * The source of metadata that a ColumnLoader is built on.
 */
class MetadataProvider
{
}
