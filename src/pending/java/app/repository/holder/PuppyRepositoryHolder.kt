package app.repository.holder

import app.repository.Repository

class PuppyRepositoryHolder(val repository: Repository)
