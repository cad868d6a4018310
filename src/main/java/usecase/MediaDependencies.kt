package usecase

/** The sorted videos / folders use case (`repository.MediaRepository`). */
typealias MediaDependencies = repository.MediaRepository
